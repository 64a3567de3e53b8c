// Stand-in for the model bound of app/TwoWayMapper.kt (library type, not served); it adds no members.
package app

interface MappedModel
