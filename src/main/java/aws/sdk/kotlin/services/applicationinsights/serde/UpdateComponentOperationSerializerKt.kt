/*
 * Encodes an UpdateComponentRequest as a CBOR map for the request body. Field descriptors are
 * built on each call and grouped into one object descriptor, which then drives the struct writes.
 * Only non-null inputs are written.
 */
@file:JvmName("UpdateComponentOperationSerializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializeUpdateComponentOperationBody(context: ExecutionContext, input: UpdateComponentRequest): HttpBody {
    val serializer = CborSerializer()
    
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
    val NEWCOMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NewComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val RESOURCELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ResourceList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdateComponentRequest"))
        field(COMPONENTNAME_DESCRIPTOR)
        field(NEWCOMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(RESOURCELIST_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null properties are skipped rather than written as null, so a request with only
    // componentName set yields a one-entry map.
    input.componentName?.let { struct.field(COMPONENTNAME_DESCRIPTOR, it) }
    input.newComponentName?.let { struct.field(NEWCOMPONENTNAME_DESCRIPTOR, it) }
    input.resourceGroupName?.let { struct.field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    // A non-null resourceList is written as a CBOR list of strings in iteration order, and an
    // empty list still emits the field with no elements.
    input.resourceList?.let { struct.listField(RESOURCELIST_DESCRIPTOR) { for (resource in it) serializeString(resource) } }
    // endStruct must follow the last field so that the map is closed before the bytes are taken as
    // the body.
    struct.endStruct()

    return serializer.toHttpBody()
}
