package base;

import f5.Injectable;

import z4.ServiceGeneratedComponent;

/**
 * Abstract with no members; it only joins ServiceGeneratedComponent with Injectable.
 */
public abstract class ComponentBaseLayer implements ServiceGeneratedComponent, Injectable {
}
