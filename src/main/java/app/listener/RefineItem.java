/*
 * Lets one list hold headers and options together, told apart only by isSection.
 */
package app.listener;

/**
 * A row of a sectioned option list: a section header (List_Header_Class) or an option (List_Items).
 */
public interface RefineItem {
    boolean isSection();
}
