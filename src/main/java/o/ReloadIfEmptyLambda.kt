/*
 * Reloads questions when the search term is null or empty; otherwise refreshes the view model.
 */
package o

class ReloadIfEmptyLambda(private val viewModel: LiveStreamViewModel) {

    suspend operator fun invoke() =
        if (viewModel.currentState.searchTerm.isNullOrEmpty()) {
            viewModel.loadQuestions()
        } else {
            viewModel.refresh()
        }
}
