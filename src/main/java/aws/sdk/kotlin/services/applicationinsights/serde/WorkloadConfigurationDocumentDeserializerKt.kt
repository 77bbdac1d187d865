/*
 * Reads a WorkloadConfiguration from a generic Deserializer by declaring three named fields. It
 * then loops over the keys the deserializer finds and sends each one to the matching builder
 * property. A key that is absent leaves its property unset, and an unknown key is skipped.
 * correctErrors runs on the builder before build, and the result is returned.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeWorkloadConfigurationDocument(deserializer: Deserializer): WorkloadConfiguration {
    val builder = WorkloadConfiguration.Builder()
    val CONFIGURATION_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("Configuration"),
        )
    val TIER_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Enum,
            JsonSerialName("Tier"),
        )
    val WORKLOADNAME_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("WorkloadName"),
        )
    // Only fields registered here can be matched by index in the loop below. A key left out of
    // this list would fall through to skipValue.
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(CONFIGURATION_DESCRIPTOR)
            field(TIER_DESCRIPTOR)
            field(WORKLOADNAME_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeString()
                // Tier is read as a plain string and converted with Tier.fromValue, which matches
                // the Enum kind declared for it.
                TIER_DESCRIPTOR.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                WORKLOADNAME_DESCRIPTOR.index -> builder.workloadName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
