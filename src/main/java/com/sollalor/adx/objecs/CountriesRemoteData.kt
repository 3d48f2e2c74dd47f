package com.sollalor.adx.objecs

import com.sollalor.adx.utils.elog

/**
 * Value is typed Any, so it appears in tables only through its toString().
 */
data class CountriesRemoteData(
    var Object: String,
    var Properties: String,
    var Type: String,
    var Value: Any,
    var ValueType: String
) {
    companion object {
        /*************************************************
         * this is a function that logs the table of countries remote json
         * @param  dataConfigs: list of countries remote json
         ****************************************************/
        fun toTable(dataConfigs: MutableList<CountriesRemoteData>) {
            // Failures while building or logging the table are caught and logged rather than
            // thrown to the caller.
            try {
                TablePrinter().apply {
                    val headers = mutableListOf(
                        "Object",
                        "Properties",
                        "Type",
                        "Value",
                        "ValueType"
                    )
                    // One row per entry, with columns in the same order as the headers.
                    val rows = dataConfigs.map { data ->
                        listOf(
                            data.Object,
                            data.Properties,
                            data.Type,
                            data.Value.toString(),
                            data.ValueType
                        )
                    }
                    elog(generateTable(headers,rows))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the message is null, only the stack trace is printed.
                e.message?.elog()

            }

        }
    }

    /*************************************************
     * this is a function that return a string of {[CountriesRemoteData]} with table format
     * @return the table string, or the exception message if the table can't be built
     ****************************************************/
    override fun toString(): String {
        //convert the data to table with key values format
        return try {
            // A single-row table of this entry, with the same columns as toTable.
            TablePrinter().generateTable(
                mutableListOf<String>("Object", "Properties", "Type", "Value", "ValueType"),
                listOf(
                    listOf(Object, Properties, Type, Value.toString(), ValueType)
                )
            )
        } catch (e: Exception) {
            // toString must not throw, so the message is returned instead; a null message becomes
            // the text "null".
            e.message.toString()
        }
    }

}
