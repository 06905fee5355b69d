package base;

import f5.Injectable;

import z4.FragmentGeneratedComponent;

/**
 * Abstract with no members; it only joins the fragment component interface with Injectable.
 */
public abstract class GeneratedFragmentBase
        implements FragmentGeneratedComponent, Injectable {
}
