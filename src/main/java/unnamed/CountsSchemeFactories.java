package unnamed;

// Tag type for the public constructors of the counts scheme factories.
public class CountsSchemeFactories {
}
