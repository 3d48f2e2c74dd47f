/*
 * Builds a text table for monospace display, and each row must have one cell per header.
 */
package com.sollalor.adx.objecs

/** Lays rows out as a plain text table under their headers. */
class TablePrinter {
    fun generateTable(headers: List<String>, rows: List<List<String>>): String {
        // With headers id, name and one row 7, abc, the widths are 2 and 4, giving the border
        // +----+------+ and the row | 7  | abc  |.
        val widths = headers.indices.map { i -> (rows.map { it[i] } + headers[i]).maxOf { it.length } }
        val line = widths.joinToString("+", "+", "+") { "-".repeat(it + 2) }
        fun row(cells: List<String>) = cells.indices.joinToString("|", "|", "|") { " " + cells[it].padEnd(widths[it]) + " " }
        return (listOf(line, row(headers), line) + rows.map { row(it) } + line).joinToString("\n")
    }
}
