// Stand-in for the result of opening a CameraX capture session (camera-camera2 is not served) that
// o/TabContainerDelegate.kt passes on.
package o

interface AnimatingViewRemoval
