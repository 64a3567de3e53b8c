// Stand-in for CameraX's session configuration (camera-camera2 is not served) that
// o/TabContainerDelegate.kt passes on.
package o

class TextInfo
