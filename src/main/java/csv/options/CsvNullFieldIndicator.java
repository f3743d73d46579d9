/*
 * Four choices for null-field indication: empty separators, empty quotes, both, or neither.
 */
package csv.options;

public enum CsvNullFieldIndicator {

    EMPTY_SEPARATORS,

    EMPTY_QUOTES,

    BOTH,

    NEITHER

}
