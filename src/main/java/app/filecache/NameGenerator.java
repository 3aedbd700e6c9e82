package app.filecache;

/**
 * Interface for classes that generate file name based on provided key.
 */
public interface NameGenerator {

    /**
     * Generates file name for file.
     *
     * @param text the text to generate file name based on
     * @return generated file name
     */
    String generate(String text);

}
