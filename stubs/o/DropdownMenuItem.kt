// Stand-in for the element type of o/ImageHeaderUtil.kt's list field (a library type, not served);
// nothing reads its members.
package o

class DropdownMenuItem
