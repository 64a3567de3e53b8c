package app

public interface ActivityStateSource {

    public companion object {

        init {
            // Identity mapping of a source onto itself.
            val decorator: (ActivityStateSource) -> ActivityStateSource = { it }
        }
    }
}
