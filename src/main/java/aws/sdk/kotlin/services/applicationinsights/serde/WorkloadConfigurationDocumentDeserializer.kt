/*
 * Reads a CBOR-encoded WorkloadConfiguration struct into its model. Each descriptor names one CBOR
 * key, and the object descriptor groups those keys. deserializeStruct walks the map and routes
 * each recognised key's value to the matching builder property.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeWorkloadConfigurationDocument(deserializer: CborDeserializer): WorkloadConfiguration {
    val builder = WorkloadConfiguration.Builder()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Configuration"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
    val WORKLOADNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("WorkloadName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("WorkloadConfiguration"))
        field(CONFIGURATION_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
        field(WORKLOADNAME_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null. Keys absent from the input leave their
    // builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeString()
                // Tier is declared as an Enum, but it is read as plain text and then mapped to the
                // Tier type by Tier.fromValue.
                TIER_DESCRIPTOR.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                WORKLOADNAME_DESCRIPTOR.index -> builder.workloadName = deserializeString()
                // A null index ends the map. Any other unrecognised key falls to skipValue, which
                // consumes its value so the next key stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every key is consumed, so it sees the finished builder.
    builder.correctErrors()
    return builder.build()
}
