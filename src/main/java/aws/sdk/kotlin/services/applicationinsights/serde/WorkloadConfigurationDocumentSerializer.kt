/*
 * Writes a WorkloadConfiguration as a CBOR struct. It uses the same three keys the matching reader
 * looks for and omits any property that is null.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeWorkloadConfigurationDocument(serializer: Serializer, input: WorkloadConfiguration) {
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Configuration"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
    val WORKLOADNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("WorkloadName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("WorkloadConfiguration"))
        field(CONFIGURATION_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
        field(WORKLOADNAME_DESCRIPTOR)
    }
    // Fields are emitted as workloadName, tier, configuration rather than in descriptor order. The
    // reader matches keys by index, so the order does not matter when reading back.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.workloadName?.let { field(WORKLOADNAME_DESCRIPTOR, it) }
        // Tier goes out as its string value, the same text that Tier.fromValue turns back into the
        // enum on read.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it) }
    }
}
