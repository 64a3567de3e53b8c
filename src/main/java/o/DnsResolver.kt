package o

import java.net.InetAddress
import java.net.UnknownHostException

/** A hostname resolver that delegates to [InetAddress.getByName]. */
public class DnsResolver : HostResolver {
    @Throws(UnknownHostException::class)
    override fun resolve(hostname: String): InetAddress = InetAddress.getByName(hostname)
}
