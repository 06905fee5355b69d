package base;

import d5.ViewModelSupport;

import f5.Injectable;

import z4.ActivityGeneratedComponent;

/**
 * Abstract with no members; it only combines the three interfaces it lists.
 */
public abstract class GeneratedActivityBase
        implements ActivityGeneratedComponent, ViewModelSupport.Provider, Injectable {
}
