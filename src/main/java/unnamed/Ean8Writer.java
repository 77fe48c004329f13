/*
 * Final subclass adding no members; all behaviour comes from Ean8WriterBase.
 */
package unnamed;

public final class Ean8Writer extends Ean8WriterBase { }
