/*
 * A receiver context whose identity is its class descriptor alone. The receiver type is the
 * descriptor's default type, and equals and hashCode both use only classDescriptor.
 */
package typecontext;

import descriptors.ClassDescriptor;

import util.Checks;

import types.SimpleTypeRef;
import types.TypeRef;

public class ClassIdentity implements ReceiverContext, ClassDescriptorHolder {
    private final ClassDescriptor classDescriptor;
    private final ClassIdentity originalContext;
    private final ClassDescriptor descriptor;

    public ClassIdentity(ClassDescriptor classDescriptor, ClassIdentity originalContext) {
        Checks.checkParameter(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
        ClassIdentity original = originalContext;
        // When no original is given, the instance becomes its own original.
        this.originalContext = original == null ? this : original;
        this.descriptor = classDescriptor;
    }

    @Override
    public TypeRef getReceiverType() {
        SimpleTypeRef defaultType = this.classDescriptor.getDefaultType();
        // Checks.checkExpression is applied to the default type before it is returned.
        Checks.checkExpression(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public boolean equals(Object o) {
        Object descriptor = this.classDescriptor;
        // Any argument that is not a ClassIdentity becomes null here before comparison. The
        // originalContext and descriptor fields play no part in equality.
        ClassIdentity other = (ClassIdentity)(o instanceof ClassIdentity ? o : null);
        return Checks.areEqual(descriptor, other != null ? other.classDescriptor : null);
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public String toString() {
        return "Class{" + this.getReceiverType() + '}';
    }
}
