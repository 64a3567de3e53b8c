// Stand-in for the target of o/OrientationAnimatorListener.java (library type, not served).
package o;

interface OrientationController {
    void setAnimatedValue(int value);
}
