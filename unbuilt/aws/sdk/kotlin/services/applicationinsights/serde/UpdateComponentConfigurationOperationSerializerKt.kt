/*
 * Encodes an UpdateComponentConfigurationRequest as a CBOR map and wraps the bytes as an HTTP
 * body. Field descriptors are built fresh on each call, collected into one object descriptor, and
 * then the request's present values are written against them before the body is taken from the
 * serializer.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the CBOR request body. Properties left null on the request are omitted from the map
 * rather than written as null.
 */
private fun serializeUpdateComponentConfigurationOperationBody(
    context: ExecutionContext,
    input: UpdateComponentConfigurationRequest
): HttpBody {
    // The serializer collects the encoded bytes, which are read out only at the final return.
    val serializer = CborSerializer()
    // Each descriptor pairs a value kind with the key name that value is written under.
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoConfigEnabled"))
    val COMPONENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentConfiguration"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val MONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Monitor"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Tier"))

    // The object descriptor names all six fields the struct may hold, whether or not a value is
    // present.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(COMPONENTCONFIGURATION_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(MONITOR_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
    }

    // The order of the calls in this block sets the order in which keys are written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.componentConfiguration?.let { field(COMPONENTCONFIGURATION_DESCRIPTOR, it) }
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.monitor?.let { field(MONITOR_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // Tier is written as the enum's value string rather than as the enum object.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
    }

    // This runs only after the struct block has returned, so the body holds the complete map.
    return serializer.toHttpBody()
}
