/*
 * Turns an HTTP error response into a TagsAlreadyExistException by passing any payload bytes to
 * deserializeTagsAlreadyExistExceptionError, then calling correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.TagsAlreadyExistException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagsAlreadyExistExceptionDeserializer : HttpDeserializer.NonStreaming<TagsAlreadyExistException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagsAlreadyExistException {
        val builder = TagsAlreadyExistException.Builder()
        // With a null payload, no body is parsed and the exception is built without a message.
        payload?.let {
            deserializeTagsAlreadyExistExceptionError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
