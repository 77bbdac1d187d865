/*
 * Fills a ValidationException builder that the caller supplies, using a CBOR error body. It
 * returns nothing, so the caller finishes and builds the exception afterwards.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ValidationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads only "Message" from a CBOR error body. Any other keys are skipped.
 */
internal fun deserializeValidationExceptionError(
    builder: ValidationException.Builder,
    payload: ByteArray,
) {
    val deserializer = CborDeserializer(payload)
    // findNextFieldIndex reports the index of a field listed in OBJ_DESCRIPTOR, so
    // MESSAGE_DESCRIPTOR must be registered there before its index can be matched below.
    val MESSAGE_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("Message"),
        )
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(MESSAGE_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A null index means the object has no more keys. Without this break the loop
                // would never end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
