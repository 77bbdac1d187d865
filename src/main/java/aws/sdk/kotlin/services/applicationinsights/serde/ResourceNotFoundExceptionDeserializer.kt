/*
 * Turns an HTTP error response into a ResourceNotFoundException by passing any payload bytes to
 * deserializeResourceNotFoundExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeResourceNotFoundExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
