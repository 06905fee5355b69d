/*
 * Declares a single callback that receives a non-null VerificationCodeFragment to act on.
 */
package view;

import androidx.annotation.NonNull;

public interface VerificationCodeFragmentVisitor {
	void visit(@NonNull VerificationCodeFragment fragment);
}
