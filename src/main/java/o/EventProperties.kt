package o

/** The fields every analytics property carries. */
interface EventProperties {
    var clientId: String
    var eid: String
    var platform: String
    var pid: String
}
