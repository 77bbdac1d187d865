/*
 * Turns an HTTP error response into a BadRequestException by passing any payload bytes to
 * deserializeBadRequestExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.BadRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BadRequestExceptionDeserializer : HttpDeserializer.NonStreaming<BadRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BadRequestException {
        val builder = BadRequestException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeBadRequestExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
