/*
 * Matcher that tests file names against a stored query string.
 */
package app.filesearch;

// Case-insensitive substring match against the search query
public class QueryFilter implements SearchTask.Matcher {
   public final SearchTask owner;
   public final String query;

   public QueryFilter(SearchTask owner, String query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public boolean matches(String name) {
      // An empty query matches every name, and both sides are lower-cased in the default locale,
      // so "Doc" matches "mydocs.txt".
      return name.toLowerCase().contains(this.query.toLowerCase());
   }
}
