package app

/**
 * A part built by a [Factory] from its [Params]; BlocksListViewModel.DecoratingFactory wraps each
 * one it builds with a [ComponentDecorator] as a [DecoratedComponent].
 */
interface Component {
    class Params

    interface Factory {
        fun create(params: Params): Component
    }
}

/** Decorates the components a DecoratingFactory builds. */
interface ComponentDecorator

/** A component together with the decorator that wraps it. */
class DecoratedComponent(val component: Component, val decorator: ComponentDecorator) : Component
