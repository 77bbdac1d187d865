/*
 * Fills a ResourceInUseException builder from a CBOR error body. The JvmName annotation fixes the JVM
 * class name that holds these top-level functions. Only the Message field is read, and every other
 * field in the body is skipped.
 */
@file:JvmName("ResourceInUseExceptionDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ResourceInUseException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeResourceInUseExceptionError(builder: ResourceInUseException.Builder, payload: ByteArray) {
    // A new CborDeserializer is created over the raw bytes, so each call reads the payload from
    // its start.
    val deserializer = CborDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Message"))
    val descriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceInUseException"))
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Only Message is copied into the builder; if it is absent, builder.message keeps
                // whatever value it held before the call.
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
