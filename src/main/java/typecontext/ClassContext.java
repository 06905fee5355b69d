/*
 * A ContextBase that adds a class descriptor to the receiver type and parent it passes up. Its
 * toString prints the receiver type followed by the descriptor.
 */
package typecontext;

import descriptors.ClassDescriptor;

import util.Checks;

import types.TypeRef;

public final class ClassContext extends ContextBase {
    private final ClassDescriptor classDescriptor;

    public ClassContext(ClassDescriptor classDescriptor, TypeRef receiverType, ReceiverContext parent) {
        super(receiverType, parent);
        // Both checks run after the superclass constructor, which Java requires to come first.
        Checks.checkParameter(classDescriptor, "classDescriptor");
        Checks.checkParameter(receiverType, "receiverType");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public String toString() {
        return "" + this.getReceiverType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
