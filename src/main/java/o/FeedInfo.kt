package o

class FeedInfo(val feedPreposition: String, val feedName: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FeedInfo) return false

        if (feedPreposition != other.feedPreposition) return false
        if (feedName != other.feedName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feedPreposition.hashCode()
        result = 31 * result + feedName.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedInfo(feedPreposition=$feedPreposition, feedName=$feedName)"
    }
}
