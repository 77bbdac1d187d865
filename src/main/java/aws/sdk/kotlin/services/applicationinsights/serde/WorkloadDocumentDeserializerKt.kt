/*
 * Reads a Workload from a generic Deserializer in the same way. Six named fields are declared, and
 * each key found is sent by field index to the builder property of the same name, while unknown
 * keys are skipped. Each property is set by a plain assignment, so a key that appears twice keeps
 * the last value read. correctErrors then runs on the builder before build.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.Workload
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeWorkloadDocument(deserializer: Deserializer): Workload {
    val builder = Workload.Builder()
    val COMPONENTNAME_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("ComponentName"),
        )
    val MISSINGWORKLOADCONFIG_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Boolean,
            JsonSerialName("MissingWorkloadConfig"),
        )
    val TIER_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Enum,
            JsonSerialName("Tier"),
        )
    val WORKLOADID_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("WorkloadId"),
        )
    val WORKLOADNAME_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("WorkloadName"),
        )
    val WORKLOADREMARKS_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("WorkloadRemarks"),
        )
    // The loop can match only these six registered fields. Adding a property needs both an entry
    // here and a branch in the loop below.
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(COMPONENTNAME_DESCRIPTOR)
            field(MISSINGWORKLOADCONFIG_DESCRIPTOR)
            field(TIER_DESCRIPTOR)
            field(WORKLOADID_DESCRIPTOR)
            field(WORKLOADNAME_DESCRIPTOR)
            field(WORKLOADREMARKS_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                // MissingWorkloadConfig is the only field read as a boolean. deserializeBoolean is
                // used to match its Boolean kind.
                MISSINGWORKLOADCONFIG_DESCRIPTOR.index -> builder.missingWorkloadConfig = deserializeBoolean()
                // As in the WorkloadConfiguration reader, Tier arrives as a string and is
                // converted through Tier.fromValue.
                TIER_DESCRIPTOR.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                WORKLOADID_DESCRIPTOR.index -> builder.workloadId = deserializeString()
                WORKLOADNAME_DESCRIPTOR.index -> builder.workloadName = deserializeString()
                WORKLOADREMARKS_DESCRIPTOR.index -> builder.workloadRemarks = deserializeString()
                // A null index ends the loop once no keys remain.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
