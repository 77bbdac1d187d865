/*
 * Turns an HTTP error response into an InternalServerException by passing any payload bytes to
 * deserializeInternalServerExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeInternalServerExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
