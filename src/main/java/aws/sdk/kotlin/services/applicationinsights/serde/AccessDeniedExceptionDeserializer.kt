/*
 * Turns an HTTP error response into an AccessDeniedException by passing any payload bytes to
 * deserializeAccessDeniedExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeAccessDeniedExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
