/*
 * Reads a CBOR-encoded Workload struct into its model, following the same pattern as the
 * WorkloadConfiguration reader. There is one descriptor per CBOR key, and an object descriptor
 * groups them. A loop inside deserializeStruct sends each key's value to its builder property, and
 * the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.Workload
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeWorkloadDocument(deserializer: CborDeserializer): Workload {
    val builder = Workload.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
    // This is the only non-string field. Its value is a CBOR boolean, so it is read with
    // deserializeBoolean.
    val MISSINGWORKLOADCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("MissingWorkloadConfig"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
    val WORKLOADID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("WorkloadId"))
    val WORKLOADNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("WorkloadName"))
    val WORKLOADREMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("WorkloadRemarks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Workload"))
        field(COMPONENTNAME_DESCRIPTOR)
        field(MISSINGWORKLOADCONFIG_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
        field(WORKLOADID_DESCRIPTOR)
        field(WORKLOADNAME_DESCRIPTOR)
        field(WORKLOADREMARKS_DESCRIPTOR)
    }
    // Keys may arrive in any order, and each one sets exactly one builder property. If a key
    // repeats, the later value overwrites the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                MISSINGWORKLOADCONFIG_DESCRIPTOR.index -> builder.missingWorkloadConfig = deserializeBoolean()
                // As in the WorkloadConfiguration reader, the tier text is mapped to the enum
                // through Tier.fromValue.
                TIER_DESCRIPTOR.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                WORKLOADID_DESCRIPTOR.index -> builder.workloadId = deserializeString()
                WORKLOADNAME_DESCRIPTOR.index -> builder.workloadName = deserializeString()
                WORKLOADREMARKS_DESCRIPTOR.index -> builder.workloadRemarks = deserializeString()
                // A null index ends the struct. An unknown key is consumed by skipValue, so it
                // neither stops the read nor shifts the key that follows.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is called only after every key has been consumed, so it acts on the complete builder
    // state just before build produces the Workload.
    builder.correctErrors()
    return builder.build()
}
