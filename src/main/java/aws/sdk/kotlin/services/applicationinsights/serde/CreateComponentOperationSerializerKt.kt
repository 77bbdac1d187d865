/*
 * Encodes a CreateComponentRequest into CBOR bytes for a request body. The one function builds
 * field descriptors keyed by serial names, groups them into an object descriptor, writes a struct
 * through a serializer created per call, and returns that serializer's bytes.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateComponentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds the CBOR request body. Each member is written only when non-null, so an unset property is
 * left out rather than sent as null.
 */
internal fun serializeCreateComponentOperationBody(context: ExecutionContext, input: CreateComponentRequest): ByteArray {
    val serializer = CborSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val RESOURCELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceList"))

    // The same descriptor instances are reused in the struct writes below, so each value is tagged
    // with its serial name, such as ComponentName.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(RESOURCELIST_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        input.resourceList?.let {
            listField(RESOURCELIST_DESCRIPTOR) {
                // Elements are written as strings in list order; an empty list still produces an
                // empty list field, unlike a null one, which is omitted.
                for (resource in it) {
                    serializeString(resource)
                }
            }
        }
    }.endStruct()

    // The struct is closed by endStruct before the bytes are taken here.
    return serializer.toByteArray()
}
