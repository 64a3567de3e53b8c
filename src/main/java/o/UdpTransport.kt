/*
 * Abstracts the creation of UDP sockets and of datagram packets, either for receiving into a
 * buffer or for sending to an address.
 */
package o

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

interface UdpTransport {
  @Throws(SocketException::class)
  fun createSocket(): DatagramSocket

  fun createReceivePacket(buffer: ByteArray): DatagramPacket

  fun createSendPacket(buffer: ByteArray, address: InetAddress): DatagramPacket
}
