// Stand-in for the host-name resolver that o/DnsResolver.kt implements (library type, not served;
// OkHttp's Dns has another shape).
package o

import java.net.InetAddress

interface HostResolver {
    fun resolve(hostname: String): InetAddress
}
