/*
 * Builds the HTTP request for UpdateComponentConfiguration. It always uses a POST to a fixed RPC
 * path, carries a CBOR-encoded body and sets a CBOR Content-Type when none is present. The body
 * encoder builds a field descriptor for each request property and registers them in an object
 * descriptor. It then writes only the properties that are non-null, with the enum-typed Tier
 * written through its value.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateComponentConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateComponentConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateComponentConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is constant, so no input member goes into the URL; all of them travel in the
        // body.
        builder.url { path.encoded = "/service/EC2WindowsBarleyService/operation/UpdateComponentConfiguration" }
        // The body is set before the header because the serializer is independent of headers, so
        // the two steps could be swapped without effect.
        builder.body = serializeUpdateComponentConfigurationOperationBody(context, input)
        // setMissing leaves a Content-Type already placed on the builder untouched, so it only
        // fills in the default.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

private fun serializeUpdateComponentConfigurationOperationBody(context: ExecutionContext, input: UpdateComponentConfigurationRequest): HttpBody {
    val serializer = CborSerializer()
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AutoConfigEnabled"))
    val COMPONENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentConfiguration"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
    val MONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("Monitor"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    // Tier is declared as an Enum kind, but it is written below as its value rather than as the
    // enum object.
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdateComponentConfigurationRequest"))
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(COMPONENTCONFIGURATION_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(MONITOR_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
    }

    // Any property left null on the input produces no map key, so an input with only componentName
    // set encodes as a one-entry map.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.componentConfiguration?.let { field(COMPONENTCONFIGURATION_DESCRIPTOR, it) }
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.monitor?.let { field(MONITOR_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // The enum's value property supplies what is written, so the serialized key carries that
        // value and not the Kotlin constant name.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
    }
    // The bytes are complete only after serializeStruct has closed the map, which is why this call
    // comes last.
    return serializer.toHttpBody()
}
