/*
 * FilterTrsArticleHiltBase casts its component to this to inject the filter fragment.
 */
package view.treasury.trsarticle;

public interface FilterTrsArticleFragmentInjector {
  void injectFilterTrsArticleFragment(TreasuryFilterTrsArticleFragment fragment);
}
