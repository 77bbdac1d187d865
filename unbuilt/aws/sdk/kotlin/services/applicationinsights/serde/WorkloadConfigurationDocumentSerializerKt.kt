/*
 * Writes a WorkloadConfiguration as a struct through a generic Serializer. It is the counterpart
 * of deserializeWorkloadConfigurationDocument and uses the same three field names. Each property
 * is written only when it is non-null, so unset properties are left out of the output rather than
 * written as null.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeWorkloadConfigurationDocument(serializer: Serializer, input: WorkloadConfiguration) {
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
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(CONFIGURATION_DESCRIPTOR)
            field(TIER_DESCRIPTOR)
            field(WORKLOADNAME_DESCRIPTOR)
        }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.workloadName?.let { field(WORKLOADNAME_DESCRIPTOR, it) }
        // Tier is written as its value string, the same form the reader passes to Tier.fromValue.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it) }
        // endStruct must follow the field writes, because it closes the struct opened by
        // beginStruct.
        endStruct()
    }
}
