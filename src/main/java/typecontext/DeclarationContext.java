/*
 * A ContextBase that carries a declaration descriptor along with the receiver type and parent it
 * passes to the superclass. The descriptor and receiver type are both checked with
 * Checks.checkParameter after the superclass constructor runs.
 */
package typecontext;

import descriptors.DeclarationDescriptor;

import util.Checks;

import types.TypeRef;

public final class DeclarationContext extends ContextBase {
    private final DeclarationDescriptor declarationDescriptor;

    public DeclarationContext(DeclarationDescriptor declarationDescriptor, TypeRef receiverType, ReceiverContext parent) {
        super(receiverType, parent);
        Checks.checkParameter(declarationDescriptor, "declarationDescriptor");
        Checks.checkParameter(receiverType, "receiverType");
        this.declarationDescriptor = declarationDescriptor;
    }

    public DeclarationDescriptor getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    public String toString() {
        // Unlike ClassContext, this string shows only the declaration descriptor and leaves out
        // the receiver type.
        return "Cxt { " + this.getDeclarationDescriptor() + " }";
    }
}
