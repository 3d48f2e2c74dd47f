/*
 * Declares a class with no constructor parameters, members or supertype.
 */
package sollalor.adaptors.repositories

class UserFromEventRepositoryImpl {
}
