/*
 * Declares IRouteCache as an interface with no members at all.
 */
package com.dalrarel.sbs.persistence.cache.route

interface IRouteCache
