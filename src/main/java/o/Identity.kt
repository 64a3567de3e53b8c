/*
 * File-private singleton whose transform returns the given PopExitAnim unchanged.
 */
package o

private object Identity : SharedElementTargetNames {
    override fun transform(popExit:PopExitAnim):PopExitAnim = popExit
}
