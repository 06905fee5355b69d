/*
 * TrsArticleDetailsHiltBase casts its component to this to inject the details fragment.
 */
package view.treasury.trsarticle;

public interface TrsArticleDetailsFragmentInjector {
  void injectTrsArticleDetailsFragment(TreasuryTrsArticleDetailsFragment fragment);
}
