/*
 * OkHttp interceptor that blocks on a Firebase ID token for the signed-in user and, when the token
 * task succeeds, sends the request on with an Authorization Bearer header. Execution, interruption
 * and timeout failures while waiting become NetworkException, IOException passes through
 * unchanged, and any other exception falls back to the unmodified request.
 */
package app.network.interceptors

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.sytazo.app.models.exceptions.NetworkException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

class AuthHeaderInterceptor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        val tokenResultTask: Task<GetTokenResult>? =
            if (currentUser != null) {
                // Passing true forces a token refresh, so each intercepted request may wait on a
                // round trip to Firebase.
                currentUser.getIdToken(true)
            } else {
                null
            }

        // Without a signed-in user or a token, the request goes out unchanged.
        try {
            // Tasks.await blocks the calling OkHttp thread until the task completes; with no user
            // the !! throws NullPointerException, which the generic Exception catch turns into an
            // unmodified request.
            val tokenResult: GetTokenResult? = Tasks.await(tokenResultTask!!)
            if (tokenResultTask?.isSuccessful == true) {
                val builder = request
                    .newBuilder()
                    .header(
                        "Authorization",
                        String.format("Bearer %s", tokenResult!!.token)
                    )
                // An IOException thrown by proceed here is caught by the IOException branch below
                // and rethrown as is, so the request is not retried without the header.
                return chain.proceed(builder.build())
            }
        } catch (exception: ExecutionException) {
            throw NetworkException(context)
        } catch (exception: InterruptedException) {
            throw NetworkException(context)
        } catch (exception: TimeoutException) {
            throw NetworkException(context)
        } catch (exception: IOException) {
            // This catch must stay ahead of the generic Exception catch, or network errors would
            // be swallowed and the request sent a second time.
            throw exception
        } catch (exception: Exception) {
            return chain.proceed(request)
        }

        // Reached when await returns but the task reports no success.
        return chain.proceed(request)
    }
}
