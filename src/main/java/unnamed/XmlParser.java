package unnamed;

import com.hp.hpl.sparta.EncodingMismatchException;
import com.hp.hpl.sparta.ParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Parses an XML document into a {@link TreeDocument Tree}.
 */
public class XmlParser {

    /**
     * Parses and builds an {@link TreeDocument Tree} from the characters
     * of the given string.
     *
     * @param uri the XML document text
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String uri) throws ParseException, IOException {
        // The argument is the document text, not a location. Its characters go to the char[]
        // overload, so a null string throws NullPointerException.
        return parse(uri.toCharArray());
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from an InputStream.
     *
     * @param systemId the systemId of the InputStream
     * @param inputStream the raw 8-bit data
     * @throws IOException Could not read the stream
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, InputStream inputStream)
            throws ParseException, IOException {
        // Stream overloads build a tree: the TreeBuilder receives the events, and its document is
        // read after the constructor returns. The parser object is not kept, because parsing runs
        // during construction.
        TreeBuilder b = new TreeBuilder();
        // No codec factory and no default encoding are given.
        new InputStreamParser(systemId, inputStream, null, null, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from an InputStream.
     *
     * @param systemId the systemId of the InputStream
     * @param inputStream the raw 8-bit data
     * @param preferredCodecFactory passed on to the parser, may be null
     * @throws IOException Could not read the stream
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, InputStream inputStream, CodecFactory preferredCodecFactory)
            throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Same as the plain stream overload, but the given codec factory is passed on. The default
        // encoding stays null.
        new InputStreamParser(systemId, inputStream, preferredCodecFactory, null, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from an InputStream.
     *
     * @param systemId the systemId of the InputStream
     * @param inputStream the raw 8-bit data
     * @param preferredCodecFactory passed on to the parser, may be null
     * @param defaultEncoding the default encoding, may be null
     * @throws IOException Could not read the stream
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, InputStream inputStream,
                                     CodecFactory preferredCodecFactory,
                                     String defaultEncoding)
            throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Both the codec factory and the default encoding are passed on, and either may be null.
        new InputStreamParser(systemId, inputStream, preferredCodecFactory,
                defaultEncoding, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from a Reader.
     *
     * @param systemId the systemId of the Reader
     * @param reader the Reader
     * @throws IOException Could not read from the reader
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, Reader reader)
            throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Reader overloads mirror the stream ones but use ReaderParser. Here both optional
        // settings are null.
        new ReaderParser(systemId, reader, null, null, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from a Reader.
     *
     * @param systemId the systemId of the Reader
     * @param reader the Reader
     * @param preferredCodecFactory passed on to the parser, may be null
     * @throws IOException Could not read from the reader
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, Reader reader, CodecFactory preferredCodecFactory)
            throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Only the codec factory is passed on; the default encoding stays null.
        new ReaderParser(systemId, reader, preferredCodecFactory, null, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from a Reader.
     *
     * @param systemId the systemId of the Reader
     * @param reader the Reader
     * @param preferredEncoding passed on to the parser, may be null
     * @param defaultEncoding the default encoding, may be null
     * @throws EncodingMismatchException The encoding does not match
     * @throws IOException Could not read from the reader
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(String systemId, Reader reader,
                                     CodecFactory preferredEncoding,
                                     String defaultEncoding)
            throws ParseException, EncodingMismatchException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Both settings are passed on. This overload also declares EncodingMismatchException.
        new ReaderParser(systemId, reader, preferredEncoding, defaultEncoding, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from an array of bytes.
     *
     * @param data the data
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(byte[] data) throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Bytes are wrapped in a stream and take the same InputStreamParser path as a real stream.
        // A fixed systemId is used since the data has no source of its own.
        new InputStreamParser("file:anonymous-string",
                new ByteArrayInputStream(data),
                null, null, b);
        return b.getDocument();
    }

    /**
     * Parses and builds an {@link TreeDocument Tree} from an array of chars.
     *
     * @param data the data
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static TreeDocument parse(char[] data) throws ParseException, IOException {
        TreeBuilder b = new TreeBuilder();
        // Characters are handed straight to ReaderParser with the same fixed systemId.
        new ReaderParser("file:anonymous-string", data, null, null, b);
        return b.getDocument();
    }

    /**
     * Parses the characters of the given string and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param uri the XML document text
     * @param handler the TreeErrorHandler receiving events from this parser
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static void parseInto(String uri, TreeErrorHandler handler)
            throws ParseException, IOException {
        // As with parse(String), the string is the document text, and a null string throws
        // NullPointerException.
        parseInto(uri.toCharArray(), handler);
    }

    /**
     * Parses the XML from the given input stream and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the InputStream
     * @param is the input stream with the input
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the stream cannot be be read
     */
    public static void parseInto(String systemId, InputStream is,
                                 TreeErrorHandler handler)
            throws ParseException, IOException {
        // parseInto builds no tree and returns nothing. The events go only to the given handler.
        new InputStreamParser(systemId, is, null, null, handler);
    }

    /**
     * Parses the XML from the given input stream and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the InputStream
     * @param is the input stream with the input
     * @param encoding passed on to the parser, may be null
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the stream cannot be read
     */
    public static void parseInto(String systemId, InputStream is,
                                 CodecFactory encoding,
                                 TreeErrorHandler handler)
            throws ParseException, IOException {
        // The codec factory is passed on; the default encoding is null.
        new InputStreamParser(systemId, is, encoding, null, handler);
    }

    /**
     * Parses the XML from the given input stream and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the InputStream
     * @param is the input stream with the input
     * @param preferredEncoding passed on to the parser, may be null
     * @param defaultEncoding the default encoding, may be null
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the stream cannot be be read
     */
    public static void parseInto(String systemId, InputStream is,
                                 CodecFactory preferredEncoding, String defaultEncoding,
                                 TreeErrorHandler handler)
            throws ParseException, IOException {
        // Both the codec factory and the default encoding are passed on.
        new InputStreamParser(systemId, is, preferredEncoding, defaultEncoding,
                handler);
    }

    /**
     * Parses the XML from the given reader and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the Reader
     * @param r the Reader with the characters to parse
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the reader cannot be read
     */
    public static void parseInto(String systemId, Reader r, TreeErrorHandler handler)
            throws ParseException, IOException {
        // Reader version with neither the codec factory nor the default encoding.
        new ReaderParser(systemId, r, null, null, handler);
    }

    /**
     * Parses the XML from the given reader and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the Reader
     * @param r the Reader with the characters to parse
     * @param preferredEncoding passed on to the parser, may be null
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the reader cannot be read
     */
    public static void parseInto(String systemId, Reader r, CodecFactory preferredEncoding, TreeErrorHandler handler)
            throws ParseException, IOException {
        // Only the codec factory is passed on; the default encoding is null.
        new ReaderParser(systemId, r, preferredEncoding, null, handler);
    }

    /**
     * Parses the XML from the given reader and hands the events
     * to the given {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param systemId the systemId of the Reader
     * @param r the Reader with the characters to parse
     * @param preferredEncoding passed on to the parser, may be null
     * @param defaultEncoding the default encoding, may be null
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     *
     * @throws IOException when the reader cannot be read
     */
    public static void parseInto(String systemId, Reader r,
                                 CodecFactory preferredEncoding,
                                 String defaultEncoding,
                                 TreeErrorHandler handler)
            throws ParseException, EncodingMismatchException, IOException {
        // Both settings are passed on. This overload also declares EncodingMismatchException.
        new ReaderParser(systemId, r, preferredEncoding, defaultEncoding, handler);
    }

    /**
     * Parses the XML data and hands the events to the given
     * {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param data the data
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static void parseInto(byte[] data, TreeErrorHandler handler)
            throws ParseException, IOException {
        // Bytes take the stream path with the fixed systemId.
        new InputStreamParser("file:anonymous-string",
                new ByteArrayInputStream(data),
                null, null, handler);
    }

    /**
     * Parses the XML data and hands the events to the given
     * {@link TreeErrorHandler TreeErrorHandler}.
     *
     * @param data the data
     * @param handler the {@link TreeErrorHandler TreeErrorHandler} that will
     *      be notified of XML events
     * @throws IOException Could not read the data
     * @throws ParseException Syntax error in the XML
     */
    public static void parseInto(char[] data, TreeErrorHandler handler)
            throws ParseException, IOException {
        // Characters go to ReaderParser with the fixed systemId.
        new ReaderParser("file:anonymous-string", data, null, null, handler);
    }
}
