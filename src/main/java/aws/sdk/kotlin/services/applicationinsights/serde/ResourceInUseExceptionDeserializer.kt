/*
 * Turns an HTTP error response into a ResourceInUseException by passing any payload bytes to
 * deserializeResourceInUseExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ResourceInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceInUseExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceInUseException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeResourceInUseExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
