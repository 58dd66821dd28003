/*
 * Base for suspending operations. Subclasses implement run, and execute calls it, then fires the
 * stored onSuccess or onFailure callback that matches the result before returning it. Callbacks
 * are instance state, so set them before execute; each setter replaces the earlier callback.
 */
package wifi.password.scanner.domain.common

abstract class UseCase<RESULT, PARAMS> {

    protected var onSuccess: ((RESULT) -> Unit)? = null
        private set
    protected var onFailure: ((Exception) -> Unit)? = null
        private set

    suspend fun execute(params: PARAMS): Either<Exception, RESULT> {
        val result = run(params)
        when (result) {
            is Failure -> onFailure?.invoke(result.failure)
            is Success -> onSuccess?.invoke(result.success)
        }
        return result
    }

    fun onSuccess(onSuccess: (RESULT) -> Unit): UseCase<RESULT, PARAMS> {
        this.onSuccess = onSuccess
        return this
    }

    fun onFailure(onFailure: ((Exception) -> Unit)?): UseCase<RESULT, PARAMS> {
        this.onFailure = onFailure
        return this
    }

    protected abstract suspend fun run(params: PARAMS): Either<Exception, RESULT>

    object None
}
